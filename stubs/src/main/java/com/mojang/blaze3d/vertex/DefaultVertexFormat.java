// Stand-in for Mojang's DefaultVertexFormat: the layouts used here.
package com.mojang.blaze3d.vertex;

public class DefaultVertexFormat {
    public static final VertexFormat BLOCK = new VertexFormat(), NEW_ENTITY = new VertexFormat(), POSITION_TEX = new VertexFormat();
}
