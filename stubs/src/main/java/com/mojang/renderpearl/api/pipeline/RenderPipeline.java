/*
 * Stand-in for Mojang's RenderPipeline: names how something is drawn; nothing is rendered here.
 */
package com.mojang.renderpearl.api.pipeline;

public final class RenderPipeline {
    private final String location;

    public RenderPipeline(String location) {
        this.location = location;
    }

    @Override
    public String toString() {
        return location;
    }
}
