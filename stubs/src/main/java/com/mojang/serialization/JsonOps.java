// Stand-in for Mojang's JsonOps.
package com.mojang.serialization;
import com.google.gson.*;
/**
 * Has no operations here, unlike Mojang's JsonOps.
 */
public class JsonOps implements DynamicOps<JsonElement> {
    public static final JsonOps INSTANCE = new JsonOps();
    protected JsonOps() {}
}
