package com.mojang.blaze3d.pipeline;

/** Stand-in for the game's RenderPipeline: a name. */
public class RenderPipeline {
    private final String name;

    public RenderPipeline(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
