// Stand-in for Mojang's Uniform: a shader uniform's values.
package com.mojang.blaze3d.shaders;

public class Uniform {
    public final float[] values;
    public Uniform(int count) { values = new float[count]; }
    public void set(float x, float y, float z) { values[0] = x; values[1] = y; values[2] = z; }
}
