/*
 * Generic request message that pairs a command with arguments of any type T, serialized under
 * command_args. To read it back, Gson must be given the full parameterized type, for example
 * through a TypeToken, or it cannot tell what class T is.
 */
package console.mw.sl.service.schema;

import com.google.gson.annotations.SerializedName;

import console.mw.sl.activemq.SLMessage;

public class TemplateRequest<T> extends SLMessage {
	private static final long serialVersionUID = -3326672415538266625L;

	@SerializedName("command_args")		private T commandArgs;
	private Command command;
	
	public Command getCommand() {
		return command;
	}
	public void setCommand(Command command) {
		this.command = command;
	}

	public T getCommandArgs() {
		return commandArgs;
	}
	public void setCommandArgs(T commandArgs) {
		this.commandArgs = commandArgs;
	}
	
	@Override
	public String toString() {
		return "TemplateRequest [commandArgs=" + commandArgs + ", command=" + command + ", toString()=" + super.toString() + "]";
	}
}
