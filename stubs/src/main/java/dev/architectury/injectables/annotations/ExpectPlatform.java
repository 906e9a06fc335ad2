// Stand-in for Architectury's @ExpectPlatform: marks a static method whose body the loader's Impl class supplies.
package dev.architectury.injectables.annotations;

import java.lang.annotation.*;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface ExpectPlatform {}
