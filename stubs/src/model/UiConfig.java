// Stand-in for UpdateAppUtils: the dialog look. The stand-in has only the custom form: the dialog is the
// layout set with setCustomLayoutId (the ui type is kept but not read).
package model;

public class UiConfig {

    private String uiType;
    private Integer customLayoutId;

    public void setUiType(String uiType) {
        this.uiType = uiType;
    }

    public void setCustomLayoutId(Integer customLayoutId) {
        this.customLayoutId = customLayoutId;
    }

    public Integer getCustomLayoutId() {
        return customLayoutId;
    }
}
