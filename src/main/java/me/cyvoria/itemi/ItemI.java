/*
 * Boots the plugin: on enable it wires five chat commands to their executors, registers three
 * listeners for block breaks and inventory clicks, and makes sure a config file exists, logging
 * the plugin name and version on enable and on disable. The one plugin instance is handed to the
 * executors and listeners that need the server or the config, so they all read the same
 * configuration.
 */
package me.cyvoria.itemi;

import java.util.logging.Logger;

import me.cyvoria.itemi.commands.Echant;
import me.cyvoria.itemi.commands.Hat;
import me.cyvoria.itemi.commands.I;
import me.cyvoria.itemi.commands.U;
import me.cyvoria.itemi.commands.menus.Blocks_OresMenu;
import me.cyvoria.itemi.events.blocks.MobOreBreak;
import me.cyvoria.itemi.events.blocks.OreBreak;
import me.cyvoria.itemi.events.inventory.Blocks_OresClick;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class ItemI extends JavaPlugin {
	
    @Override
    public void onEnable() {
        PluginDescriptionFile pdfFile = this.getDescription();
        Logger logger = this.getLogger();
        // Commands are wired first; getCommand returns null for a name not declared in plugin.yml,
        // so each name here must also appear there or enabling fails with a NullPointerException.
        registerCommands();
        registerEvents();
        registerConfig();
        logger.info(pdfFile.getName() + " has been enabled (V." + pdfFile.getVersion() + ")");
    }
 
    @Override
    public void onDisable() {
        PluginDescriptionFile pdfFile = this.getDescription();
        Logger logger = this.getLogger();
        logger.info(pdfFile.getName() + " has been disabled (V." + pdfFile.getVersion() + ")");
    }
    
    private void registerCommands() {
    	this.getCommand("i").setExecutor(new I());
    	this.getCommand("u").setExecutor(new U(this));
    	this.getCommand("menu").setExecutor(new Blocks_OresMenu());
    	this.getCommand("echant").setExecutor(new Echant(this));
    	this.getCommand("hat").setExecutor(new Hat(this));
    }
    
    private void registerEvents() {
    	PluginManager pm = getServer().getPluginManager();
    	pm.registerEvents(new MobOreBreak(this), this);
    	pm.registerEvents(new OreBreak(this), this);
    	pm.registerEvents(new Blocks_OresClick(), this);
    }
    
    private void registerConfig() {
    	FileConfiguration config = getConfig();
    	// Copying defaults fills keys missing from the saved file with values from the bundled
    	// config.yml, and saveConfig writes the merged result to the data folder.
    	config.options().copyDefaults(true);
		saveConfig();
    }
}
