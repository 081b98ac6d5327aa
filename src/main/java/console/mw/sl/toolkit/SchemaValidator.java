/*
 * Static helpers for JSON Schema checks: validateSchema turns a schema and a data value into JSON
 * text, parses both with JsonLoader and validates the data against a schema built by one shared
 * factory. loadResource reads a classpath resource into a string.
 */
package console.mw.sl.toolkit;

import com.fasterxml.jackson.databind.JsonNode;
import com.github.fge.jackson.JsonLoader;
import com.github.fge.jsonschema.core.report.ProcessingReport;
import com.github.fge.jsonschema.main.JsonSchema;
import com.github.fge.jsonschema.main.JsonSchemaFactory;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.apache.log4j.LogManager;
import org.apache.log4j.Logger;

public class SchemaValidator {
		
	final static JsonSchemaFactory JSON_SCHEMA_FACTORY = JsonSchemaFactory.byDefault();
    final static Logger LOG = LogManager.getLogger(SchemaValidator.class);

    
    public static void validateSchema(Object schema, Object data) throws Exception {
    	String schemaStr,dataStr;
    	// A String is taken as JSON text as it is; any other object is first serialized with Gson.
    	if(schema instanceof String)
    		schemaStr = (String)schema;
    	else 
    		schemaStr = new Gson().toJson(schema);
    	
    	if(data instanceof String)
    		dataStr = (String)data;
    	else
    		dataStr = new Gson().toJson(data);
    	
    	
        JsonNode schemaDefinition = JsonLoader.fromString(schemaStr);
        final JsonSchema jsonSchema = JSON_SCHEMA_FACTORY.getJsonSchema(schemaDefinition);
        JsonNode dataNode = JsonLoader.fromString(dataStr);
        ProcessingReport report = jsonSchema.validate(dataNode);
				
		// A failed report is logged and then thrown as a plain Exception whose message is the
		// report text; success returns with no result.
		if (report.isSuccess() != true){
		    LOG.error(report.toString());
		    throw new Exception(report.toString());
		}
    }
    
    public static String loadResource(String resource){
    	// A missing resource gives a null stream here, and the reader is then built on it.
    	InputStream in = SchemaValidator.class.getClassLoader().getResourceAsStream(resource);
    	StringBuffer buffer = new StringBuffer();
    	String line = null;
        // Closing the reader closes the resource stream too.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(in))) {
			// A newline is appended to each line, so the result always ends with one and every
			// line ending becomes a newline.
			while ((line = reader.readLine()) != null)
				buffer.append(line + "\n");
		}catch (IOException ex) {
			throw new RuntimeException(ex.getMessage());
		}
    	return buffer.toString();
    }
    
}
