package console.mw.sl.model.meter;

import java.math.BigInteger;

/**
 * An entity that contains data taken from a data meter GET request
 * 
 *
 */
public class Reading {
	/**
	 * A time stamp when the meter started
	 */
	private Long start;
	/**
	 * A time stamp when the meter finished
	 */
	private Long end;
	/**
	 * An income traffic volume
	 */
	private BigInteger in;
	/**
	 * An outcome traffic volume
	 */
	private BigInteger out;
	
	/**
	 * Creates and initializes this {@link Reading} object
	 */
	public Reading() {
	}

	/**
	 * Creates and initializes this {@link Reading} object
	 * 
	 * @param from
	 * @param to
	 * @param in
	 * @param out
	 */
	public Reading(Long from, Long to, BigInteger in, BigInteger out) {
		// The from and to arguments fill start and end. None of the four values is checked, so any
		// of them may be null.
		this.start = from;
		this.end = to;
		this.in = in;
		this.out = out;
	}

	/**
	 * Returns an income traffic volume
	 * 
	 * @return the in
	 */
	public BigInteger getIn() {
		return in;
	}

	/**
	 * Sets an income traffic volume
	 * 
	 * @param in		the in to set
	 */
	public void setIn(BigInteger in) {
		this.in = in;
	}

	/**
	 * Returns an outcome traffic volume
	 * 
	 * @return the out
	 */
	public BigInteger getOut() {
		return out;
	}

	/**
	 * Sets an outcome traffic volume
	 * 
	 * @param out
	 */
	public void setOut(BigInteger out) {
		this.out = out;
	}

	/**
	 * Returns a start time stamp
	 * 
	 * @return the start
	 */
	public Long getStart() {
		return start;
	}

	/**
	 * Sets a start time stamp
	 * 
	 * @param start		the start to set
	 */
	public void setStart(Long start) {
		this.start = start;
	}

	/**
	 * Returns an end time stamp
	 * 
	 * @return the end
	 */
	public Long getEnd() {
		return end;
	}

	/**
	 * Sets an end time stamp
	 * 
	 * @param end
	 */
	public void setEnd(Long end) {
		this.end = end;
	}

	/*
	 * (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// The start and end values print under the from and to labels. Null fields print as
		// "null", and the BigInteger volumes print in full decimal, so large totals are not
		// shortened.
		return "Reading [from=" + start + ", to=" + end + ", in=" + in
				+ ", out=" + out + "]";
	}
}

// EOF
