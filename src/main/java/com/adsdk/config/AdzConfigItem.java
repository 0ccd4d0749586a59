/*
 * Holds one ad slot's settings as public fields with defaults, including its per-platform
 * distribution list and virtual-id list, both wrapped in synchronized lists so that single adds
 * and removes from different threads don't interleave.
 */
package com.adsdk.config;

import gson.config.bean.local.VirIds;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AdzConfigItem
{
	//app id
	public String appId="";
	//广告位code
	public String adzCode = "";
	//广告位id
	public String adzId = "";
	//广告形式
	public int adzType = -1;
	//是否是联合广告；0：非联合广告；
	public int adzUnionType = 0;
	//多个联合广告 id
	public String adzUnionIdVals = "";
	//联合广告刷新版本
	public int adzRefreshVer = 0;
	public int adSize = 0;
	public int acceptType = 0;
	//各种跳过按钮设置
	public double skipOutTime = 2; //默认2秒后才能被点击
	//请求广告超时时间
	public double reqOutTime = 8; //默认8秒超时
	//展示频率
	public double spaceTime = 0;
	//延迟展示
	public double delayTime = 0;
	public double dayDelayTime = 0;
	public int priority = -1;//优先
	public double reqInterTime = 60;//刷新时间间隔
	/**
	 * Iterating over this list still needs a lock on the list itself, but the toString call below
	 * is run by the synchronized wrapper under its lock.
	 */
	public List<PlatConfig> jaltaVikDistribConfigs = Collections.synchronizedList(new ArrayList<PlatConfig>());//广告平台分发配置表

	public List<VirIds> admobPlatVirIds = Collections.synchronizedList(new ArrayList<VirIds>());//广告平台id及广告id；

	@Override
	public String toString()
	{
		// Only the slot identity, type, union flag, spacing and platform list are printed; timing
		// fields such as reqOutTime are left out.
		return String.format("adzCode=%s, adzId=%s, adzType=%s, adzUnionType=%s,spaceTime=%s,jaltaVikDistribConfigs=%s", adzCode,adzId,adzType,adzUnionType,spaceTime,jaltaVikDistribConfigs.toString());
	}
}
