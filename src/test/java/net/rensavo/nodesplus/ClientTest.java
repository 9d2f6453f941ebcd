/*
 * Checks the client side of every node block after the mod loads for the client: which of three
 * render layers each block answers true for, and what particles its display tick adds. Both tests
 * walk Nodes.KINDS and treat the visible and the hidden block of each kind alike, finding blocks
 * through Nodes.block.
 */
package net.rensavo.nodesplus;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Random;
import java.util.Set;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;

class ClientTest {
	@BeforeAll
	static void load() {
		ModLoader.load(Dist.CLIENT);
	}

	@Test
	void everyNodeIsDrawnInTheCutoutLayerOnly() {
		// 38 is 19 kinds times their visible and hidden block, so the layer map may hold node
		// entries and nothing else.
		assertEquals(38, ItemBlockRenderTypes.size());
		for (Nodes.Kind kind : Nodes.KINDS) {
			for (Block block : List.of(Nodes.block(kind.visible()), Nodes.block(kind.hidden()))) {
				// Each block must answer true for the first layer and false for the other two; the
				// block's own string is the failure message.
				assertTrue(ItemBlockRenderTypes.canRenderInLayer(block, RenderType.m_110463_()), block.toString());
				assertFalse(ItemBlockRenderTypes.canRenderInLayer(block, RenderType.m_110451_()), block.toString());
				assertFalse(ItemBlockRenderTypes.canRenderInLayer(block, RenderType.m_110466_()), block.toString());
			}
		}
	}

	@Test
	void animateTickAddsTheKindsParticleAtOneOfFiveSpotsOrNone() {
		ClientLevel level = new ClientLevel(Level.f_46428_);
		BlockPos pos = new BlockPos(4, 70, -9);
		// The five x,z offsets from the block's corner where a particle may appear: four corners
		// inset by 0.125, and the centre.
		Set<List<Double>> spots = Set.of(List.of(0.125, 0.125), List.of(0.125, 0.875), List.of(0.875, 0.875), List.of(0.875, 0.125), List.of(0.5, 0.5));
		// The hidden nodes with a display of their own; the others show nothing.
		Set<String> hiddenDisplays = Set.of("oak", "spruce", "jungle", "warped", "amethyst", "diamond", "emerald", "glowstone", "lapis", "quartz", "redstone", "iron");
		for (Nodes.Kind kind : Nodes.KINDS) {
			// The particle name is built from the hidden name without its prefix. For example,
			// hidden_oak_wood_node gives oak_wood_node_particle. The visible and hidden block of a
			// kind share that particle.
			ParticleType<?> particle = ForgeRegistries.PARTICLE_TYPES.getValue(new ResourceLocation("nodes_plus", kind.hidden().substring("hidden_".length()) + "_particle"));
			for (Block block : List.of(Nodes.block(kind.visible()), Nodes.block(kind.hidden()))) {
				level.m_7731_(pos, block.m_49966_(), 3);
				int none = 0;
				// 200 calls, each with a fresh Random, count how often nothing was added; the
				// bounds below expect neither always nor never for a block that shows particles.
				for (int call = 0; call < 200; call++) {
					int before = level.getParticles().size();
					block.m_7100_(level.m_8055_(pos), level, pos, new Random());
					if (level.getParticles().size() == before) {
						none++;
						continue;
					}
					// One call may add at most one particle, so the new one is read at the old end
					// of the list.
					assertEquals(before + 1, level.getParticles().size());
					Level.AddedParticle added = level.getParticles().get(before);
					assertEquals(particle, added.particle(), block.toString());
					assertTrue(spots.contains(List.of(added.x() - pos.m_123341_(), added.z() - pos.m_123343_())), block.toString());
					// Height is fixed at the middle of the block, here 70.5.
					assertEquals(pos.m_123342_() + 0.5, added.y());
				}
				// Hidden blocks outside hiddenDisplays must stay empty on all 200 calls; every
				// other block must be empty between 21 and 179 times.
				if (block == Nodes.block(kind.hidden()) && !hiddenDisplays.contains(kind.key()))
					assertEquals(200, none, block.toString());
				else
					assertTrue(none > 20 && none < 180, block + " added nothing " + none + " times in 200");
			}
		}
	}
}
