/*
 * Unchecked wrapper that carries an SLException so that callers need no throws clauses. Its code
 * and message are still taken from the wrapped exception.
 */
package console.mw.sl.model;

import console.mw.sl.service.schema.SLException;

/**
 * SLException的运行时异常类
 * 继承自RuntimeException
 * 封装了SLException
 */
public class SLRuntimeException extends RuntimeException{
	
	private SLException ex;
	
	private static final long serialVersionUID = 4198085309226492141L;

	public SLRuntimeException(SLException ex) {
		super(ex);
		this.ex=ex;
	}
	
	/**
	 * 获取SL错误码
	 * @return 错误码
	 */
	public int getCode(){
		return this.ex.getCode();
	}
	
	/**
	 * 获取SL异常的错误信息
	 */
	@Override
	public String getMessage(){
		// Overridden so the message is the SL one itself; super(ex) alone would give the cause's
		// toString, with the class name in front.
		return this.ex.getMessage();
	}
	
	/**
	 * 获取封装的SL异常
	 */
	public SLException getSLException(){
		return this.ex;
	}

}
