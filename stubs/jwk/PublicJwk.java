// Stand-in for jose4j's PublicJsonWebKey under a renamed name: the type the renamed RSA, EC and OKP keys share
// (each of them is the real jose4j key class).
package jwk;

public interface PublicJwk {
}
