/*
 * A package-private abstract base that adds nothing to Payload but a serialVersionUID;
 * GetSdicDetailPayload extends it.
 */
package console.mw.sl.service.sdi.schema;

import console.mw.sl.service.schema.Payload;

abstract class SdicPayload extends Payload {
    private static final long serialVersionUID = -7125743117476288866L;
}
