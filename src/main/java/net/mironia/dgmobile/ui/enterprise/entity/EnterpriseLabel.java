package net.mironia.dgmobile.ui.enterprise.entity;

import java.io.Serializable;

/**
 * The red or black list label of an enterprise: redLabel holds its labels separated by "、",
 * redReason why it is listed.
 */
public class EnterpriseLabel implements Serializable {

	private String redLabel;
	private String redReason;

	public String getRedLabel() {
		return redLabel;
	}

	public void setRedLabel(String redLabel) {
		this.redLabel = redLabel;
	}

	public String getRedReason() {
		return redReason;
	}

	public void setRedReason(String redReason) {
		this.redReason = redReason;
	}
}
