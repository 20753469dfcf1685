/*
 * Plain data holder for one action record: its kind, a reference, the user who took it, an
 * allocated money amount held as a string, and an id, each with an unchecked getter and setter.
 */
package com.briveno.android.model;

public class Actions {
	private String action;

	private String actionReference;

	private User actionTakenBy;

	/**
	 * The money amount is kept as text; nothing here parses it or checks its format.
	 */
	private String allocatedMoney;

	private String id;

	public String getAction() {
		return action;
	}

	public void setAction(String action) {
		this.action = action;
	}

	public String getActionReference() {
		return actionReference;
	}

	public void setActionReference(String actionReference) {
		this.actionReference = actionReference;
	}

	public String getAllocatedMoney() {
		return allocatedMoney;
	}

	public void setAllocatedMoney(String allocatedMoney) {
		this.allocatedMoney = allocatedMoney;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public User getActionTakenBy() {
		return actionTakenBy;
	}

	public void setActionTakenBy(User actionTakenBy) {
		this.actionTakenBy = actionTakenBy;
	}
}
