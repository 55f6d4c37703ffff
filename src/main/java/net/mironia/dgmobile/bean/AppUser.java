package net.mironia.dgmobile.bean;

/**
 * The signed-in user, parsed from the "obj" of the login and registration answers.
 */
public class AppUser {

    /**
     * Null until set, as when the answer has no loginName.
     */
    private String loginName;

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }
}
