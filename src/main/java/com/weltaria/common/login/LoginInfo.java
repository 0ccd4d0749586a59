package com.weltaria.common.login;

/**
 * A third-party login's account, as handed to a pay channel.
 */
public class LoginInfo {
}
