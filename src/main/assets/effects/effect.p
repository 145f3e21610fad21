# The touch light's sparkles, read by the particle effect stand-in (stubs/l1/c_2.java):
# one block an emitter, "key: value" a line; emission in particles a second, life in seconds,
# speed in world units a second, size in world units.
emitter: sparkles
emission: 40
life: 0.6
speed: 90
size: 24
