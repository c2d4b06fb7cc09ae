/*
 * Holds three int constants, consecutive from 2131427328 (0x7F0B0000) to 2131427330.
 */
package cc.cloudist.fanpianr;

public final class R$integer {
    public static final int abc_config_activityDefaultDur = 2131427328;
    public static final int abc_config_activityShortDur = 2131427329;
    public static final int abc_max_action_buttons = 2131427330;
}
