/*
 * Draws the client screen for the backpack menu. The constructor copies the world, position and
 * player from the menu and sets the panel size to 425 by 239. One override draws the background
 * texture at that size and another draws a translated label. The Escape key is handled before the
 * superclass sees it. Two lifecycle overrides set and clear a keyboard-handler flag as a pair.
 */
package com.dalnenex.bigbackpack.client.gui;

import com.dalnenex.bigbackpack.world.inventory.BigBackpackGUIMenu;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.HashMap;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class BigBackpackGUIScreen extends AbstractContainerScreen<BigBackpackGUIMenu> {
	/**
	 * Refers to the same map object as the menu's static guistate, so entries are shared between
	 * the screen and menu classes.
	 */
	private final static HashMap<String, Object> guistate = BigBackpackGUIMenu.guistate;
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	public BigBackpackGUIScreen(BigBackpackGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// The 425 by 239 pair is reused by the background draw both as the drawn size and as the
		// texture size.
		this.f_97726_ = 425;
		this.f_97727_ = 239;
	}

	private static final ResourceLocation texture = new ResourceLocation("big_backpack:textures/screens/big_backpack_gui.png");

	@Override
	public void m_6305_(PoseStack ms, int mouseX, int mouseY, float partialTicks) {
		this.m_7333_(ms);
		super.m_6305_(ms, mouseX, mouseY, partialTicks);
		this.m_7025_(ms, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(PoseStack ms, float partialTicks, int gx, int gy) {
		RenderSystem.m_157429_(1, 1, 1, 1);
		RenderSystem.m_69478_();
		RenderSystem.m_69453_();
		RenderSystem.m_157456_(0, texture);
		this.m_93133_(ms, this.f_97735_, this.f_97736_, 0, 0, this.f_97726_, this.f_97727_, this.f_97726_, this.f_97727_);
		RenderSystem.m_69461_();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// 256 is the Escape key
		if (key == 256) {
			// Escape is handled here and returns true, so the superclass never receives that key.
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		return super.m_7933_(key, b, c);
	}

	@Override
	public void m_181908_() {
		super.m_181908_();
	}

	@Override
	protected void m_7027_(PoseStack poseStack, int mouseX, int mouseY) {
		this.f_96547_.m_92889_(poseStack, new TranslatableComponent("gui.big_backpack.big_backpack_gui.label_big_backpack"), 5, 151, -16777216);
	}

	@Override
	public void m_7379_() {
		super.m_7379_();
		// Passes false to the handler call that the override below passes true to, so the two
		// overrides must stay paired.
		Minecraft.m_91087_().f_91068_.m_90926_(false);
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		this.f_96541_.f_91068_.m_90926_(true);
	}
}
