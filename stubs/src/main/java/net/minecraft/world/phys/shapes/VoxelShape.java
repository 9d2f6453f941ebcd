// Stand-in for Minecraft/Forge: a plain replacement of the host, only the members this mod calls.
package net.minecraft.world.phys.shapes;

import java.util.ArrayList;
import java.util.List;

/** A union of boxes, each {minX, minY, minZ, maxX, maxY, maxZ} in block units. */
public class VoxelShape {
	final List<double[]> boxes;

	VoxelShape(List<double[]> boxes) {
		this.boxes = boxes;
	}

	public VoxelShape m_83216_(double dx, double dy, double dz) {
		List<double[]> moved = new ArrayList<>();
		for (double[] b : boxes)
			moved.add(new double[] { b[0] + dx, b[1] + dy, b[2] + dz, b[3] + dx, b[4] + dy, b[5] + dz });
		return new VoxelShape(moved);
	}
}
