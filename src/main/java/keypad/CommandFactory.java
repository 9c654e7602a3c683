/*
 * Builds a lock command for the given lock software version, with its command byte already set.
 */
package keypad;

import com.ttlock.bl.sdk.api.Command;

public final class CommandFactory {

    public static Command newCommand(int lockSwVersion, byte commandId) {
        Command command = new Command(lockSwVersion);
        command.setCommand(commandId);
        return command;
    }

}
