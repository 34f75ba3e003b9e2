package brain.gravitypermission.api;

import brain.gravitypermission.data.GroupType;
import brain.gravitypermission.data.PlayerData;
import brain.gravitypermission.obf.ClientPlayerCache;

import java.util.Arrays;
import java.util.Collection;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.commands.CommandSource;
import net.minecraft.world.entity.player.Player;

public class PermissionsApi {

    /**
     * Returns set of all group names.
     *
     * @return All groups of class GroupType
     */
    public static Set<String> getAllGroupNames(){
        // Names come from Enum.name, so they match the constant spelling exactly, e.g.
        // "CHAT_MODER", with one entry per GroupType constant.
        return Arrays.stream(GroupType.values()).map(Enum::name).collect(Collectors.toSet());
    }

    /**
     * Returns all client sided player data
     *
     * @return Collection of PlayerData
     */
    public static Collection<PlayerData> getClientPlayersData(){
        // Returns the cache's own sorted list, not a copy; it is emptied when the client logs out.
        return ClientPlayerCache.getPlayers();
    }
    /**
     * Returns client sided player data with help of the player UUID
     *
     * @param uuid requires a UUID
     *
     * @return PlayerData if he exist, at other case null
     */
    public static PlayerData getClientPlayerData(UUID uuid){
        return ClientPlayerCache.getPlayer(uuid);
    }

    /**
     * Returns client sided player data with help of the player nickname
     * (LowerCase, UpperCase never important)
     *
     * @param nickname requires a player nickname
     *
     * @return PlayerData if he exist, at other case null
     */
    public static PlayerData getClientPlayerData(String nickname){
        // Matching ignores case and walks every cached player; returns null when none matches.
        return ClientPlayerCache.getPlayerByName(nickname);
    }

    /**
     * <p>
     * Return by command sender, either received by executable command or via api.
     * Checks whether player has this group at this moment, or not.
     * Returns true if player has this group</p>
     *
     * <p> NOTE: Will always return false, if {@link CommandSource} not {@link Player} </p>
     *
     * @param sender requires {@link CommandSource}, player who send command
     * @param group requires some selected GroupType.
     *
     * @return boolean result
     */
    public static boolean hasClientGroup(@Nonnull CommandSource sender, @Nullable GroupType group){
        // Only a Player can be looked up in the client cache; every other source falls through to
        // false.
        if(sender instanceof Player player){// Check is player instance
            // Get player data
            PlayerData data = getClientPlayerData(player.m_36316_().getName());

            // A player missing from the cache counts as having no group at all, not even PLAYER.
            return (data != null) && data.hasGroup(group);
        }

        return false;
    }


}
