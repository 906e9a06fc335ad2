// Stand-in for Minecraft's ShaderInstance: a named shader.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.shaders.*;
import org.jetbrains.annotations.*;

public class ShaderInstance {
    @Nullable
    public final Uniform CHUNK_OFFSET;
    private final String name;
    /**
     * Only a name is held, and no shader program is loaded or compiled.
     */
    public ShaderInstance(String name, boolean chunkOffset) { this.name = name; CHUNK_OFFSET = chunkOffset ? new Uniform(3) : null; }
    public String getName() { return name; }
}
