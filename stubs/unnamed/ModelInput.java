// Stand-in for the driving-detection SDK's input of one model run (CarCrashInput is one).
package unnamed;

public interface ModelInput {
}
