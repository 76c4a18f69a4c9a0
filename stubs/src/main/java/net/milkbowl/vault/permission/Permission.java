// Stand-in for Vault's permission service; the plug-in only looks it up.
package net.milkbowl.vault.permission;

public abstract class Permission{
}
