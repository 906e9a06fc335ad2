// Stand-in for Minecraft's Options: settings at their defaults.
package net.minecraft.client;

public class Options {
    public boolean hideGui;
    private CameraType cameraType = CameraType.FIRST_PERSON;
    private final OptionInstance<Boolean> entityShadows = new OptionInstance<>(true);
    public CameraType getCameraType() { return cameraType; }
    public void setCameraType(CameraType cameraType) { this.cameraType = cameraType; }
    public OptionInstance<Boolean> entityShadows() { return entityShadows; }
}
