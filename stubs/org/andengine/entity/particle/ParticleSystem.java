package org.andengine.entity.particle;

import java.util.ArrayList;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.IEntityFactory;
import org.andengine.entity.particle.emitter.PointParticleEmitter;
import org.andengine.entity.particle.initializer.IParticleInitializer;
import org.andengine.entity.particle.modifier.IParticleModifier;

/**
 * Stand-in for AndEngine's ParticleSystem: at a rate between its minimum and maximum per second, it
 * makes particles from its factory at its emitter, as its children, until it holds its maximum.
 * Initializers set each new particle up; modifiers change each one as it lives.
 */
public class ParticleSystem<T extends IEntity> extends Entity {
	private final IEntityFactory<T> mEntityFactory;
	private final PointParticleEmitter mParticleEmitter;
	private final float mRateMinimum, mRateMaximum;
	private final int mParticlesMaximum;
	private final ArrayList<IParticleInitializer<T>> mParticleInitializers = new ArrayList<>();
	private final ArrayList<IParticleModifier<T>> mParticleModifiers = new ArrayList<>();
	private final ArrayList<Particle<T>> mParticles = new ArrayList<>();
	private float mParticlesDueToSpawn;

	public ParticleSystem(IEntityFactory<T> pEntityFactory, PointParticleEmitter pParticleEmitter, float pRateMinimum, float pRateMaximum, int pParticlesMaximum) {
		mEntityFactory = pEntityFactory;
		mParticleEmitter = pParticleEmitter;
		mRateMinimum = pRateMinimum;
		mRateMaximum = pRateMaximum;
		mParticlesMaximum = pParticlesMaximum;
	}

	public void addParticleInitializer(IParticleInitializer<T> pParticleInitializer) {
		mParticleInitializers.add(pParticleInitializer);
	}

	public void addParticleModifier(IParticleModifier<T> pParticleModifier) {
		mParticleModifiers.add(pParticleModifier);
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		for (Particle<T> particle : mParticles) {
			particle.onUpdate(pSecondsElapsed);
			for (IParticleModifier<T> modifier : mParticleModifiers) {
				modifier.onUpdateParticle(particle);
			}
		}
		float rate = mRateMinimum + (float) Math.random() * (mRateMaximum - mRateMinimum);
		mParticlesDueToSpawn += rate * pSecondsElapsed;
		// Particles here never die, so spawning stops for good at the maximum; AndEngine's
		// particle system recycles expired particles so it can spawn again.
		for (; mParticlesDueToSpawn >= 1 && mParticles.size() < mParticlesMaximum; mParticlesDueToSpawn--) {
			Particle<T> particle = new Particle<>(mEntityFactory.create(mParticleEmitter.getX(), mParticleEmitter.getY()));
			for (IParticleInitializer<T> initializer : mParticleInitializers) {
				initializer.onInitializeParticle(particle);
			}
			for (IParticleModifier<T> modifier : mParticleModifiers) {
				modifier.onInitializeParticle(particle);
			}
			// Particles are attached as children so entity updates reach them; AndEngine's
			// particle system keeps and draws its particles itself instead.
			attachChild(particle.getEntity());
			mParticles.add(particle);
		}
		if (mParticles.size() >= mParticlesMaximum) {
			mParticlesDueToSpawn = 0;
		}
	}
}
