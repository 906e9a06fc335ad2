// Stand-in for NeoForge's RenderLevelStageEvent: posted on NeoForge.EVENT_BUS at each level render stage.
package net.neoforged.neoforge.client.event;

import net.neoforged.bus.api.Event;

/**
 * Only the stage is carried here, while NeoForge's event also supplies the frame's render state,
 * such as the pose stack and camera.
 */
public class RenderLevelStageEvent extends Event {
    private final Stage stage;

    public RenderLevelStageEvent(Stage stage) { this.stage = stage; }

    public Stage getStage() { return stage; }

    public static final class Stage {
        public static final Stage AFTER_SKY = new Stage("after_sky");
        public static final Stage AFTER_SOLID_BLOCKS = new Stage("after_solid_blocks");
        public static final Stage AFTER_BLOCK_ENTITIES = new Stage("after_block_entities");
        private final String name;

        private Stage(String name) { this.name = name; }

        public String toString() { return name; }
    }
}
