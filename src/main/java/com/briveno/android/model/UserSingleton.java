/*
 * Keeps one process-wide holder, created lazily by getInstance, for the current user, a
 * registration flag, an id string, static type lists and referral info.
 */
package com.briveno.android.model;

public class UserSingleton {

    private User user = null;
    private boolean isRegistred = false;
    public static UserSingleton userSingleton = null;
    /**
     * Reads "0" until setUser replaces it with the idToken argument. getIdUser returns whatever is
     * stored here.
     */
    private String iduser = "0";
    private StaticTypes staticTypes;
    /**
     * Starts as a new ReferralInfo instance, so getReferralInfo returns non-null until
     * setReferralInfo(null) is called.
     */
    private ReferralInfo referralInfo = new ReferralInfo();

	private UserSingleton() {

	}

	public static UserSingleton getInstance() {

		if (userSingleton == null) {
			userSingleton = new UserSingleton();
		}

		return userSingleton;
	}

	public void setUser(User user, boolean isRegister,String idToken) {
		this.user = user;
		isRegistred = isRegister;
		this.iduser = idToken;
	}

	public boolean isRegistred() {
		return isRegistred;
	}

	public String getIdUser() {
		return this.iduser;
	}

	public StaticTypes getStaticTypes() {
		return staticTypes;
	}

	public void setStaticTypes(StaticTypes staticTypes) {
		this.staticTypes = staticTypes;
	}

	public User getUser() {
		return user;
	}

	public ReferralInfo getReferralInfo() {
		return referralInfo;
	}

	public void setReferralInfo(ReferralInfo referralInfo) {
		this.referralInfo = referralInfo;
	}

}
