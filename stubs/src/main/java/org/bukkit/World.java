// Stand-in for the Bukkit server API.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

public class World {
    private final List<Particle> particles = new ArrayList<>();

    /**
     * Stores the particle; ignores every other argument.
     */
    public void spawnParticle(Particle particle, Location location, int count, double offsetX, double offsetY, double offsetZ, double extra) {
        particles.add(particle);
    }

    public List<Particle> getParticles() {
        return particles;
    }
}
