package com.lordavio.luckyday.mz.bean;

/**
 * Request body of the nickname change.
 */
public class Nickname {
    /**
     * Sent unchecked. UserPersonalBean.nicknameFlag tells whether a change is still allowed.
     */
    private String nickname;

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
