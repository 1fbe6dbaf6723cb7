/* Stand-in for the host's (Bukkit's) dye colours: the two this plug-in names, with their wool data values. */
package org.bukkit;

public enum DyeColor {
	RED(14), BLACK(15);

	private final byte data;

	DyeColor(int data) {
		this.data = (byte) data;
	}

	public byte getData() {
		return data;
	}
}
