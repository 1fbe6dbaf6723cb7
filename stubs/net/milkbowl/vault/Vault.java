/* Stand-in for the Vault plug-in: registered under the name "Vault"; the economy it serves is standin.Bank. */
package net.milkbowl.vault;

import org.bukkit.plugin.java.JavaPlugin;

public class Vault extends JavaPlugin {
}
