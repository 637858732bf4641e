/*
 * Stand-in for Mojang's RenderPipeline: names how something is drawn; nothing is rendered here.
 */
package com.mojang.blaze3d.pipeline;

public final class RenderPipeline {
}
