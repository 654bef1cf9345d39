package com.rennolio.mo;

import java.io.Serializable;

/**
 * 登录凭证: the token the backend issues, with the account and the encoded password kept beside it.
 */
public class Token implements Serializable {
	public String token;
	public String account;
	public String password;
	public Integer workStatus; //工作状态
	public Integer ringSwitch; //提示音开关

	public String getToken() {
		return token;
	}

	public String getAccount() {
		return account;
	}

	public void setAccount(String account) {
		this.account = account;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public Integer getWorkStatus() {
		return workStatus;
	}

	public Integer getRingSwitch() {
		return ringSwitch;
	}
}
