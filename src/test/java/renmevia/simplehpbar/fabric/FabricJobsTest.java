/*
 * Runs every LoaderJobsTest job through the Fabric host's run method.
 */
package renmevia.simplehpbar.fabric;

import renmevia.simplehpbar.LoaderJobsTest;

import stubs.fabric.FabricHost;

class FabricJobsTest extends LoaderJobsTest {
    FabricJobsTest() {
        super(FabricHost::run);
    }
}
