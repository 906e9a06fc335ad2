// Stand-in for Minecraft's CubeListBuilder: a part's boxes.
package net.minecraft.client.model.geom.builders;

import java.util.*;
import net.minecraft.client.model.geom.ModelPart.*;

public class CubeListBuilder {
    final List<Cube> cubes = new ArrayList<>();
    public static CubeListBuilder create() { return new CubeListBuilder(); }

    /**
     * Keeps bounds only, with no texture offset or mirroring as in Minecraft.
     */
    public CubeListBuilder addBox(float x, float y, float z, float width, float height, float depth, CubeDeformation d) {
        cubes.add(new Cube(x - d.grow, y - d.grow, z - d.grow, x + width + d.grow, y + height + d.grow, z + depth + d.grow));
        return this;
    }
}
