/*
 * Checks what the mod registers when it loads for a dedicated server: the names under the
 * nodes_plus namespace in each Forge registry, and which items sit in the mod's tab. The expected
 * names come from Nodes.KINDS, so a kind listed there without a registration fails here. A node
 * registration with no matching kind fails as well.
 */
package net.rensavo.nodesplus;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import net.rensavo.nodesplus.init.NodesPlusModTabs;

class ModLoadTest {
	@BeforeAll
	static void load() {
		ModLoader.load(Dist.DEDICATED_SERVER);
	}

	/**
	 * Keeps only keys in the nodes_plus namespace and returns their paths; for example,
	 * nodes_plus:oak_wood_node gives oak_wood_node.
	 */
	private static Set<String> names(IForgeRegistry<?> registry) {
		return registry.getKeys().stream().filter(k -> k.m_135827_().equals("nodes_plus")).map(ResourceLocation::m_135815_).collect(Collectors.toSet());
	}

	@Test
	void everyNodeIsRegisteredUnderItsName() {
		Set<String> nodeNames = Nodes.KINDS.stream().flatMap(k -> List.of(k.visible(), k.hidden()).stream()).collect(Collectors.toSet());
		// 19 kinds with two names each must give 38 distinct names.
		assertEquals(38, nodeNames.size());
		assertEquals(nodeNames, names(ForgeRegistries.BLOCKS));
		assertEquals(nodeNames, names(ForgeRegistries.ITEMS));
		assertEquals(nodeNames, names(ForgeRegistries.BLOCK_ENTITIES));
		// Each kind has one particle, named from the hidden name without its prefix plus
		// _particle.
		assertEquals(Nodes.KINDS.stream().map(k -> k.hidden().substring("hidden_".length()) + "_particle").collect(Collectors.toSet()), names(ForgeRegistries.PARTICLE_TYPES));
		// cursed_node is the only sound the mod registers.
		assertEquals(Set.of("cursed_node"), names(ForgeRegistries.SOUND_EVENTS));
		// Each node's item is a BlockItem whose block is the same instance as the registered
		// block.
		for (String name : nodeNames)
			assertSame(Nodes.block(name), ((BlockItem) ForgeRegistries.ITEMS.getValue(new ResourceLocation("nodes_plus", name))).m_40614_());
	}

	@Test
	void theTabHoldsTheVisibleNodesOnly() {
		assertEquals("tabnodes_plus_tab", NodesPlusModTabs.TAB_NODES_PLUS_TAB.m_40783_());
		// The tab's icon item must be the item of a vanilla block.
		assertSame(Blocks.f_49999_.m_5456_(), NodesPlusModTabs.TAB_NODES_PLUS_TAB.m_6976_().m_41720_());
		// Gathers the path of every item whose tab is this tab.
		Set<String> inTab = ForgeRegistries.ITEMS.getValues().stream().filter(i -> i.m_41471_() == NodesPlusModTabs.TAB_NODES_PLUS_TAB)
				.map(i -> i.getRegistryName().m_135815_()).collect(Collectors.toSet());
		assertEquals(Nodes.KINDS.stream().map(Nodes.Kind::visible).collect(Collectors.toSet()), inTab);
		for (Nodes.Kind kind : Nodes.KINDS) {
			Item hidden = ForgeRegistries.ITEMS.getValue(new ResourceLocation("nodes_plus", kind.hidden()));
			assertNotNull(hidden);
			// Hidden nodes have items, but those items belong to no tab.
			assertNull(hidden.m_41471_());
		}
	}
}
