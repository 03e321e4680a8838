// Stand-in for MobTech SMSSDK (cn.smssdk): no SMS gateway here; a "sent" code is made locally and logged.
package cn.smssdk.wrapper;

public class TokenVerifyResult {
    private String token, opToken, operator;

    public String getToken() {
        return token;
    }

    public String getOpToken() {
        return opToken;
    }

    public String getOperator() {
        return operator;
    }
}
