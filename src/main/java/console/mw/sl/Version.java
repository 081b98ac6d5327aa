/*
 * Protocol versions V0 to V5, of which ServiceLayerSetting defaults to V0.
 */
package console.mw.sl;

public enum Version {
  V0,
  V1,
  V2,
  V3,
  V4,
  V5
}
