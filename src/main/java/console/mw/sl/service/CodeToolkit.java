/*
 * Resolves numeric reply codes to Code entries, using a table built once from Code.CODES.
 */
package console.mw.sl.service;

import console.mw.sl.service.schema.Code;

import java.util.HashMap;
import java.util.Map;

public class CodeToolkit {

  private static final Map<Integer,Code> ID2CODE = new HashMap<Integer,Code>();

  static {
    for(Code code : Code.CODES) {
      // If Code.CODES repeats an id, the later entry replaces the earlier one in the map.
      ID2CODE.put(code.getCode(),code);
    }
  }

  public static Code getCode(Integer codeId) {
    int code = codeId == null ? Code.CODE_UNKNOWN : codeId.intValue();
    if(ID2CODE.containsKey(code)) {
      return ID2CODE.get(codeId);
    }
    return new Code(code, "UNKNOWN", "Unknown code id");
  }

}
