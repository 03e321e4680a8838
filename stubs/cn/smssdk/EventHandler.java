// Stand-in for MobTech SMSSDK (cn.smssdk): no SMS gateway here; a "sent" code is made locally and logged.
package cn.smssdk;

public abstract class EventHandler {
    public void afterEvent(int event, int result, Object data) {
    }
}
