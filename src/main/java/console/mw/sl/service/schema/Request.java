package console.mw.sl.service.schema;

import com.google.gson.annotations.SerializedName;

import console.mw.sl.activemq.SLMessage;

/**
 * Request format:
 * 
 *	<code>
 {
  "message_type": "Notification",
  "timestamp": 0,
  "request_id": "string",
  "client_id": "string",
  "recipient_id": "string",
  "command": "ping",
  "command_args": {}
}
 </code>
 * <p>
 * where the <i>command</i> values are defined in {@link Command}
 *
 */
public class Request extends SLMessage {
	private static final long serialVersionUID = 6860645331536060441L;
	
	private Command command;
	/**
	 * Typed as the CommandArgs base; TemplateRequest carries a concrete argument type instead.
	 */
	@SerializedName("command_args")		private CommandArgs commandArgs;
	
	public Command getCommand() {
		return command;
	}
	public void setCommand(Command command) {
		this.command = command;
	}

	public CommandArgs getCommandArgs() {
		return commandArgs;
	}
	public void setCommandArgs(CommandArgs commandArgs) {
		this.commandArgs = commandArgs;
	}
	
	@Override
	public String toString() {
		return "Request [command=" + command + ", commandArgs=" + commandArgs + "]";
	}
}
