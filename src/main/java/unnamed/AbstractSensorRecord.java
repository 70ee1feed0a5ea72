/*
 * Abstract subtype of BaseRecord that adds no members or behavior.
 */
package unnamed;

public abstract class AbstractSensorRecord extends BaseRecord {

}
