/*
 * Defines the status codes a command result can carry, each a number with a short label and a
 * description. The int constants give the numbers, and the Code constants wrap them. CODES gathers
 * all sixteen predefined instances, and SUCCESS_CODES marks which of them count as success. isOk
 * and isRunning test a Code against those shared instances by reference, so only the predefined
 * constants give meaningful answers.
 */
package console.mw.sl.service.schema;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

public class Code implements Serializable {
    private static final long serialVersionUID = 4066998318110326993L;
    private int code;
    private String label;
    private String description;

    public static final int CODE_EMPTY = 100;
    public static final int CODE_RUNNING = 102;
    public static final int CODE_OK = 200;
    public static final int CODE_CREATED = 201;
    public static final int CODE_ACCEPTED = 202;
    public static final int CODE_NO_ITMES = 204;
    public static final int CODE_NOT_MODIFIED = 304;
    public static final int CODE_BAD_REQUEST = 400;
    public static final int CODE_NOT_FOUND = 404;
    public static final int CODE_GONE = 410;
    public static final int CODE_PRECONDITION_FAIL = 412;
    public static final int CODE_LIMITED_RESOURCE = 429;
    public static final int CODE_INTERNAL_ERROR = 500;
    public static final int CODE_NOT_IMPLEMENTED= 501;
    public static final int CODE_SERVICE_UNAVAILABLE = 503;
    public static final int CODE_EXTERNAL_ERROR = 506;
    /**
     * Has no Code instance below and is not in CODES, so it exists only as a bare number.
     */
    public static final int CODE_UNKNOWN = -1;
    
    public static final Code OK = new Code(CODE_OK, "OK", "Command was successfully executed");
    public static final Code CREATED = new Code(CODE_CREATED, "Created", "Resource was successfully created");
    public static final Code ACCEPTED = new Code(CODE_ACCEPTED, "Accepted", "Command was accepted and is running. Further messages will give success/failure.");
    public static final Code EMPTY = new Code(CODE_EMPTY, "Empty", "Command was successfully executed and the response contains no items.");
    public static final Code RUNNING = new Code(CODE_RUNNING, "Running", "Command was received successfully and it's running.");
    public static final Code NOT_MODIFIED = new Code(CODE_NOT_MODIFIED, "Not Modified", "Nothing changed, resource already existed and/or was already configured as requested." );
    public static final Code NO_ITEMS = new Code(CODE_NO_ITMES, "No Items" , "Command was successfully executed and the response contains no items.");   
    public static final Code BAD_REQUEST = new Code(CODE_BAD_REQUEST, "Bad Request", "Your request was bad and you should feel bad.");
    public static final Code NOT_FOUND = new Code(CODE_NOT_FOUND, "Not Found", "The SDI-C for which the action was requested cannot be located.");
    public static final Code GONE = new Code(CODE_GONE, "Gone", "The Console Router for which the action was requested has already been deallocated.");
    public static final Code PRECONDITION_FAILED = new Code(CODE_PRECONDITION_FAIL, "Precondition Failed", "The preconditions required for this command to run to completion have not been met.");
    public static final Code LIMITED_RESOURCE = new Code(CODE_LIMITED_RESOURCE, "Limited Resource", "The request cannot be fulfilled due to resource constraints");
    public static final Code INTERNAL_ERROR = new Code(CODE_INTERNAL_ERROR, "Internal Service Error", "An unexpected condition was encountered by the service preventing it from fulfilling the request");
    public static final Code NOT_IMPLEMENTED = new Code(CODE_NOT_IMPLEMENTED, "Not Implemented Error", "Encountered a condition that is not implemented");
    public static final Code SERVICE_UNAVALIABLE = new Code(CODE_SERVICE_UNAVAILABLE, "Service Unavailable Error", "Could not access a required external resource.");
    public static final Code EXTERNAL_ERROR = new Code(CODE_EXTERNAL_ERROR, "External Service Error", "External service returned an error.");
    
    /**
     * Holds every predefined instance exactly once, sixteen in all; its order differs from the
     * declaration order above.
     */
    public static final Code CODES[] = new Code[] {
            OK, CREATED, ACCEPTED, EMPTY, RUNNING,  NO_ITEMS, NOT_MODIFIED, BAD_REQUEST, PRECONDITION_FAILED , NOT_FOUND, GONE, LIMITED_RESOURCE, INTERNAL_ERROR, NOT_IMPLEMENTED, SERVICE_UNAVALIABLE, EXTERNAL_ERROR
    };

    /**
     * Code does not override equals or hashCode, so this HashSet matches by object identity. Only
     * the four constants added below are members, and a separately built Code with number 200 is
     * not.
     */
    public static final Set<Code> SUCCESS_CODES= new HashSet<Code>();
    
    static {
        // This static block runs after the constant initializers above because it comes later in
        // the class text. Placed above them, it would add null entries instead of the constants.
        SUCCESS_CODES.add(OK);
        SUCCESS_CODES.add(CREATED);
        // NOT_MODIFIED and NO_ITEMS count as success, while ACCEPTED, EMPTY and RUNNING do not.
        SUCCESS_CODES.add(NOT_MODIFIED);
        SUCCESS_CODES.add(NO_ITEMS);
    }
    
    public Code(int code, String label, String description) {
        super();
        this.code = code;
        this.label = label;
        this.description = description;
    }
    
    public int getCode() {
        return this.code;
    }
    
    /**
     * True only for the very instances OK, CREATED, NOT_MODIFIED and NO_ITEMS. For example,
     * Code.NO_ITEMS.isOk() is true, but new Code(204, "No Items", "...").isOk() is false.
     */
    public boolean isOk() {
        return SUCCESS_CODES.contains(this);
    }
    
    /**
     * Compares by reference, so EMPTY and RUNNING are the only instances for which this is true;
     * ACCEPTED is not included.
     */
    public boolean isRunning() {
        return this == EMPTY || this == RUNNING;
    }

    /**
     * The setters mutate in place. Called on a shared constant such as OK, they change it for
     * every holder of that reference.
     */
    public void setCode(int code) {
        this.code = code;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public String toString() {
        return "ErrorCode [code=" + code + ", label=" + label + ", description=" + description + "]";
    }
}
