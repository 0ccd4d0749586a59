/*
 * Describes how one ad slot is served by one ad platform: platform id, ad id string, group,
 * priority, share percentage, timing, close-button layout and retry limits, as public fields with
 * defaults.
 */
package com.adsdk.config;

import gson.config.bean.local.VirIds;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PlatConfig
{
	//广告平台id
	public int platId = 0;
	//广告代码id
	public String adIdVals = "";
	//广告分组配置表中配置的id;1为默认组
	public int groupId = 1;
	//优先级
	public int priority = 0;
	//百分比
	public double percent = 0.0;
	//请求间隔时间
	public double reqInter = 0.0;
	public double banShowTime = 0.0;
	/**
	 * The default holds four comma-separated zeros.
	 */
	public String timesLimit="0,0,0,0";
	//关闭按钮的位置
	public int clsbtnPosition = 0;
	//关闭按钮的大小
	public String clsbtnSize = "0,0";
	//是否确保广告→0不确保，1确保
	public int ensure = 0;
	//最大请求失败次数
	public double maxReqFailTimes=0.0;
	//重试次数
	public double retryTimes=0.0;

	public List<VirIds> admobPlatVirIds = Collections.synchronizedList(new ArrayList<VirIds>());//广告平台id及虚拟广告id；

	public PlatConfig() {
	}

 
	@Override
	public String toString()
	{
		return String.format("platId=%s, adIdVals=%s, percent=%s, priority=%s", platId, adIdVals,percent,priority);
	}
}
