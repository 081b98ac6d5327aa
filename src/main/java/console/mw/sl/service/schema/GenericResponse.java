package console.mw.sl.service.schema;

/**
 * A reply whose payload is any Payload; Gson writes the payload by its runtime class.
 */
public class GenericResponse extends TemplateResponse<Payload> {
	private static final long serialVersionUID = -4468123700928471092L;
}
