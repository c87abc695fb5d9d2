/*
 * Runs every LoaderJobsTest job through the NeoForge host's run method.
 */
package renmevia.simplehpbar.neoforge;

import renmevia.simplehpbar.LoaderJobsTest;

import stubs.neoforge.NeoForgeHost;

class NeoForgeJobsTest extends LoaderJobsTest {
    NeoForgeJobsTest() {
        super(NeoForgeHost::run);
    }
}
