/*
 * Lists the units a Burst can be given in. Some constants differ only by letter case, so Kb and KB
 * are separate values.
 */
package console.mw.sl.service.schema;

public enum BurstUnit {
    Kb, Mb, Gb, KB, MB, GB;
}
