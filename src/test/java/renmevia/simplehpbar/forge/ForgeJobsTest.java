/*
 * Runs every LoaderJobsTest job through the Forge host's run method.
 */
package renmevia.simplehpbar.forge;

import renmevia.simplehpbar.LoaderJobsTest;

import stubs.forge.ForgeHost;

class ForgeJobsTest extends LoaderJobsTest {
    ForgeJobsTest() {
        super(ForgeHost::run);
    }
}
