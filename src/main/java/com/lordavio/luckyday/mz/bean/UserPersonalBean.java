package com.lordavio.luckyday.mz.bean;

import java.io.Serializable;

/**
 * The user's personal centre data; nicknameFlag true while the nickname may still be changed.
 */
public class UserPersonalBean implements Serializable {
    /**
     * Serializable, so it can be put into an Intent or Bundle. useAmount stays the string the
     * server sent.
     */
    private String userId;
    private String nickname;
    private String headImg;
    private String useAmount;
    private boolean nicknameFlag;

    public String getUserId() {
        return userId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getUseAmount() {
        return useAmount;
    }

    public boolean isNicknameFlag() {
        return nicknameFlag;
    }
}
